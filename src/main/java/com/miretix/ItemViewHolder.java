/*
 * RecyclerView holder that looks up each row's headerText view once, in the constructor, and keeps
 * it in textView for binding.
 */
package com.miretix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
public final TextView textView;

public ItemViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.headerText);
        ImageView imageView = itemView.findViewById(R.id.headerImage);
        }
        }
