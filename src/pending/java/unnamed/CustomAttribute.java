/*
 * Pairs a string key with a string value. Equality, hash code and text form all depend on both
 * strings.
 */
package unnamed;

public final class CustomAttribute extends AttributeBase {
   public final String key;
   public final String value;

   public CustomAttribute(String key, String value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof AttributeBase) {
            CustomAttribute attribute = (CustomAttribute)other;
            if (this.key.equals(attribute.key) && this.value.equals(attribute.value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the key hash with 1000003 before multiplying, then XORs in the value hash, so
      // swapping key and value generally changes the result.
      return (this.key.hashCode() ^ 1000003) * 1000003 ^ this.value.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("CustomAttribute{key=")).append(this.key).append(", value=");
      return CoreUtils.appendTwoStrings(builder, this.value, "}");
   }
}
