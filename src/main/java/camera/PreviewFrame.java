package camera;

/**
 * One camera preview frame handed to a CameraCallback; its callers read nothing of it.
 */
public class PreviewFrame {
}
