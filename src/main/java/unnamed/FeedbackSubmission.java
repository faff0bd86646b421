/*
 * Immutable value object for one piece of app feedback: an app name and id, an integer score, and
 * an optional comment and email. equals, hashCode and toString all cover the same five fields, so
 * two submissions that compare equal also hash alike.
 */
package unnamed;

public final class FeedbackSubmission {

  public final String appName;

  public final String appId;

  public final int score;

  public final String comment;

  public final String email;

  /**
   * Arguments come in the order name, score, id, which differs from the field order, so callers
   * must pass the score second.
   */
  public FeedbackSubmission(String appName, int score, String appId, String comment, String
      email) {
    this.appName = appName;
    this.appId = appId;
    this.score = score;
    this.comment = comment;
    this.email = email;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FeedbackSubmission) {
        FeedbackSubmission that = (FeedbackSubmission) other;
        // appName and appId are dereferenced directly here and in hashCode, so they must be
        // non-null; comment and email may be null.
        if (this.appName.equals(that.appName) && this.appId.equals(that.appId) && this.score == that.score) {
          if (Intrinsics.areEqual(this.comment, that.comment) && Intrinsics.areEqual(this.email, that.email)) {
            return true;
          }
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Folds the fields with multiplier 31, and a null comment or email counts as 0. If name, id
    // and score each hash to 1 and there is no comment or email, the value goes 992, then 30783,
    // then 954273.
    int code = this.appName.hashCode();
    code = (this.appId.hashCode() + code * 31) * 31;
    int withScore = (Integer.hashCode(this.score) + code) * 31;
    String comment = this.comment;
    int emailHash = 0;
    int commentHash;
    if (comment == null) {
      commentHash = 0;
    } else {
      commentHash = comment.hashCode();
    }

    code = (withScore + commentHash) * 31;
    String email = this.email;
    if (email != null) {
      emailHash = email.hashCode();
    }

    return code + emailHash;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("FeedbackSubmission(appName=").append(this.appName).append(", appID=").append(this.appId).append(", score=");
    builder.append(this.score);
    builder.append(", comment=");
    builder.append(this.comment);
    builder.append(", email=");
    return builder.append(this.email).append(")").toString();
  }
}
