/*
 * Turns a list of programmes into ListView rows. Each row uses the row_program layout to show a
 * programme's title and image. The count, the items and the ids all come straight from the list,
 * so each row position is the same as its list index.
 */
package com.seltetra.tv.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltetra.tv.news.R;
import com.seltetra.tv.news.models.ModelforIndividualPrograms;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyCustomAdapterForPrograms extends BaseAdapter {
    ArrayList<ModelforIndividualPrograms> list;
    Context context;

    public MyCustomAdapterForPrograms(ArrayList<ModelforIndividualPrograms> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The ListView passes back rows that have scrolled out of view, so a row is inflated only
        // when none is given. Both the title and the image are set every time, so a reused row
        // never keeps the old programme's content.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.row_program, parent, false);
        ((TextView) convertView.findViewById(R.id.program_title)).setText(list.get(position).getTitle());
        // Picasso loads the image URL in the background and shows R.drawable.holder until it
        // arrives. Loading into a reused ImageView replaces any request still pending for that
        // view.
        Picasso.with(context).load(list.get(position).getImage()).placeholder(R.drawable.holder)
                .into((ImageView) convertView.findViewById(R.id.program_image));
        return convertView;
    }
}
