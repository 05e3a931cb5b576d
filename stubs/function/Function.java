// Stand-in for the extra-function type of the in-app debugging tool that sdk/AppSdk wraps (not
// served by any registry). AppSdk.addFunction takes it and calls nothing on it.
package function;

public interface Function {
}
