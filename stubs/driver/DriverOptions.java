// Stand-in for the database driver options of the in-app debugging tool that sdk/AppSdk wraps (not
// served by any registry). sqlite/DriverRegistry names it and calls nothing on it.
package driver;

public interface DriverOptions {
}
