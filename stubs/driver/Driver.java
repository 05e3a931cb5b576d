// Stand-in for the database driver type of the in-app debugging tool that sdk/AppSdk wraps (not
// served by any registry). sqlite/DriverRegistry names it and calls nothing on it.
package driver;

public interface Driver<O extends DriverOptions> {
}
