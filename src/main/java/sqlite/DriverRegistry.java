/*
 * Takes drivers typed by any DriverOptions subtype and reports the outcome as a boolean.
 */
package sqlite;

import driver.Driver;
import driver.DriverOptions;

public class DriverRegistry {

    public boolean addDriver(Driver<? extends DriverOptions> driver) { return false;}

}
