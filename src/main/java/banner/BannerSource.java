/*
 * Supplies the image URL for a banner through its one accessor.
 */
package banner;

public interface BannerSource {
    String bannerImageUrl();
}
