/*
 * Image config filled by DialogBuilder.image; adds nothing to ViewConfig.
 */
package dialog.builder;

public final class ImageConfig extends ViewConfig {
    public ImageConfig() {
        super();
    }
}
