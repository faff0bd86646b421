/*
 * Holds a client id string and reports a fixed type code through Counted.
 */
package unnamed;

public final class ClientIdentity implements Counted {
   public final String clientId;

   public ClientIdentity(String clientId) {
      this.clientId = clientId;
   }

   @Override
   public final int typeCode() {
      return 1852994675;
   }
}
