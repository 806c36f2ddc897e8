/*
 * Marker interface for launcher database access; it declares no methods.
 */
package launcher;

public interface LauncherDao {
}
