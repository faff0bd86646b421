/*
 * Drag reordering for the full-screen grid of chosen photos.
 */
package adapter

class GridTouchCallback(adapter: GridPhotoAdapter) : ChosenPhotosTouchCallback(adapter)
