package com.miretix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches one notification row's views. findViewById returns null for ids the row layout lacks.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder  {
    public final TextView titleView;
    public final ImageView iconView;
    public final TextView messageView;
    public final TextView timeView;

    public NotificationViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(ResourceIds.notificationTitle);
        ImageView thumbView = itemView.findViewById(ResourceIds.notificationThumb);
        iconView = itemView.findViewById(ResourceIds.notificationIcon);
        messageView = itemView.findViewById(ResourceIds.notificationMessage);
        timeView = itemView.findViewById(ResourceIds.notificationTime);
        ImageView imageView = itemView.findViewById(ResourceIds.notificationImage);
    }
}
