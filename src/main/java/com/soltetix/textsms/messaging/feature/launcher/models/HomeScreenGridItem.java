/*
 * Room entity for one home-screen item, held in private fields that Room reads and writes through
 * the getter and setter pairs. The rectangle and page place the item on the grid. Package,
 * activity, class name, widget id and shortcut id hold what it opens, and these strings default to
 * empty. Icon and parentId may be null. Nothing here validates a value: every setter stores what
 * it is given.
 */
package com.soltetix.textsms.messaging.feature.launcher.models;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * An item on the home screen grid: its cell rectangle on a page, what it launches, and through
 * parent_id the item it sits in.
 */
@Keep
@Entity(tableName = "home_screen_grid_items", indices = {@Index(value = "id", unique = true)})
public class HomeScreenGridItem {
  // Null on a new item; Room treats a null autoGenerate key as a request for a fresh id on insert.
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "id")
  @Nullable
  private Long id;

  // The rectangle's edges. Nothing here keeps left at most right, or top at most bottom.
  @ColumnInfo(name = "left")
  private int left;

  @ColumnInfo(name = "top")
  private int top;

  @ColumnInfo(name = "right")
  private int right;

  @ColumnInfo(name = "bottom")
  private int bottom;

  @ColumnInfo(name = "page")
  private int page;

  // The @NonNull strings start as empty rather than null, so an item that never sets them still
  // stores a value.
  @ColumnInfo(name = "package_name")
  @NonNull
  private String packageName = "";

  @ColumnInfo(name = "activity_name")
  @NonNull
  private String activityName = "";

  @ColumnInfo(name = "title")
  @NonNull
  private String title = "";

  @ColumnInfo(name = "type")
  private int type;

  @ColumnInfo(name = "class_name")
  @NonNull
  private String className = "";

  @ColumnInfo(name = "widget_id")
  private int widgetId;

  @ColumnInfo(name = "shortcut_id")
  @NonNull
  private String shortcutId = "";

  // Room has no built-in column type for Bitmap, so storing this column needs a type converter on
  // the database.
  @ColumnInfo(name = "icon")
  @Nullable
  private Bitmap icon;

  @ColumnInfo(name = "docked")
  private boolean docked;

  @ColumnInfo(name = "parent_id")
  @Nullable
  private Long parentId;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public int getLeft() {
    return left;
  }

  public void setLeft(int left) {
    this.left = left;
  }

  public int getTop() {
    return top;
  }

  public void setTop(int top) {
    this.top = top;
  }

  public int getRight() {
    return right;
  }

  public void setRight(int right) {
    this.right = right;
  }

  public int getBottom() {
    return bottom;
  }

  public void setBottom(int bottom) {
    this.bottom = bottom;
  }

  public int getPage() {
    return page;
  }

  public void setPage(int page) {
    this.page = page;
  }

  public String getPackageName() {
    return packageName;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public String getActivityName() {
    return activityName;
  }

  public void setActivityName(String activityName) {
    this.activityName = activityName;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public int getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(int widgetId) {
    this.widgetId = widgetId;
  }

  public String getShortcutId() {
    return shortcutId;
  }

  public void setShortcutId(String shortcutId) {
    this.shortcutId = shortcutId;
  }

  public Bitmap getIcon() {
    return icon;
  }

  public void setIcon(Bitmap icon) {
    this.icon = icon;
  }

  // Named getDocked rather than isDocked, so Kotlin callers see it as the property docked.
  public boolean getDocked() {
    return docked;
  }

  public void setDocked(boolean docked) {
    this.docked = docked;
  }

  public Long getParentId() {
    return parentId;
  }

  public void setParentId(Long parentId) {
    this.parentId = parentId;
  }
}
