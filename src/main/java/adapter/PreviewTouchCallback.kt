/*
 * Drag reordering for the strip of chosen photos.
 */
package adapter

class PreviewTouchCallback(adapter: PreviewLauncher) : ChosenPhotosTouchCallback(adapter)
