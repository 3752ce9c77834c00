/*
 * Binds a list of ArticleList items into RecyclerView rows that show each title, and opens the
 * Insight activity for the tapped item with its URL and an article flag in the intent extras.
 * onCreateViewHolder inflates article_layout, and the holder looks up the row container and title
 * view once. onBindViewHolder then fills in the title and attaches the click handler. updateData
 * swaps in a whole new list and redraws every row.
 */
package com.calrovio.photometer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ArticlesAdapter  extends RecyclerView.Adapter<ArticlesAdapter.MyViewHolder>{

    /**
     * The caller's list is stored as given, not copied, and getItemCount and onBindViewHolder
     * index it directly. It is not final because updateData replaces it.
     */
    private List<ArticleList> articleLists;
    private final Context context;

    /**
     * Keys under which the click handler puts the extras: isArticle is always true and url holds
     * the item's link.
     */
    private final static String url="url";
    private final static String isArticle="isArticle";


    public ArticlesAdapter(List<ArticleList> articleList, Context con) {
        this.articleLists = articleList;
        this.context = con;
    }


    @Override
    public int getItemCount() {
        return articleLists.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The item is final so the anonymous click listener keeps the one bound here. When a
        // holder is recycled, the next bind replaces its listener.
        final ArticleList articleList = articleLists.get(position);
        holder.title.setText(articleList.getArticleTitle());

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ArticlesAdapter.this.context, Insight.class);
                Bundle extras = new Bundle();
                extras.putBoolean(ArticlesAdapter.isArticle, true);
                extras.putString(ArticlesAdapter.url, articleList.getUrl());
                intent.putExtras(extras);
                ArticlesAdapter.this.context.startActivity(intent);
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // With a null parent the row is not attached here, and RecyclerView attaches it itself
        // when the row is laid out.
        View view =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.article_layout,null);
        MyViewHolder newsViewHolder = new MyViewHolder(view);
        return newsViewHolder;
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rootLayout;
        private TextView title;

        public MyViewHolder(View arti_view) {
            super(arti_view);

            rootLayout = (RelativeLayout) arti_view.findViewById(R.id.ArticleRelativeLayout);
            title = (TextView)arti_view.findViewById(R.id.ArticleTitle);

        }
    }

    public void updateData(List<ArticleList> a_list) {

        // No finer change information is available, so every visible row is rebound from the new
        // list.
        this.articleLists = a_list;
        notifyDataSetChanged();
    }
}
