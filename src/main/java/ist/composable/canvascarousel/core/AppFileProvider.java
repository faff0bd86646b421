/*
 * Subclasses the androidx FileProvider with no added behavior, giving the app its own provider
 * class.
 */
package ist.composable.canvascarousel.core;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {
}
