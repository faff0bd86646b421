/*
 * Exception that carries a fixed message about the unavailable subject segmentation model,
 * together with its cause.
 */
package unnamed;

public final class SubjectSegmentationUnavailableException extends BaseException {
   public SubjectSegmentationUnavailableException(Throwable cause) {
      super("The subject segmentation model is unavailable", cause);
   }
}
