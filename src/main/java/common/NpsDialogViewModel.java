package common;

/**
 * A widget that lets go of its listeners when its screen is disposed.
 */
public interface NpsDialogViewModel {
    void dispose();
}
