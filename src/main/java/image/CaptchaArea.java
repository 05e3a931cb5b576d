/*
 * Holds a captcha tap position together with an area size and a top offset.
 */
package image;

public class CaptchaArea {
    
    public float areaW;
    
    public float areaH;
    
    public float x;
    
    public float y;
    
    public float top;

    public CaptchaArea(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
