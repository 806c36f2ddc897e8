/*
 * RecyclerView holder for a notification row. Its constructor looks up the title, icon, message
 * and time views once, so binding code reads the fields instead of searching the row each time.
 */
package com.miretix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class NotificationViewHolder extends RecyclerView.ViewHolder  {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView timeView;

    /**
     * findViewById returns null for an id the row layout lacks, and the matching field then stays
     * null.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.notificationTitle);
        ImageView thumbView = itemView.findViewById(R.id.notificationThumb);
        iconView = itemView.findViewById(R.id.notificationIcon);
        messageView = itemView.findViewById(R.id.notificationMessage);
        timeView = itemView.findViewById(R.id.notificationTime);
        ImageView imageView = itemView.findViewById(R.id.notificationImage);
    }
}
