/*
 * Callbacks for the delete, move, resize and duplicate menu choices.
 */
package launcher;

public interface LauncherMenuActions {
  void onDeleteSelected();

  void onMoveSelected();

  void onResizeSelected();

  void onDuplicateSelected();
}
