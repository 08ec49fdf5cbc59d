/*
 * Holds a coordinate pair together with an optional Android Address, gives the pair value equality
 * and hashing over both parts, and renders the coordinates as text with hemisphere letters.
 */
package app.core;

import android.location.Address;

import java.text.DecimalFormat;

public final class CustomAddress {
   public final Coordinates coordinates;
   public final Address address;

   public CustomAddress(Coordinates coordinates, Address address) {
      this.coordinates = coordinates;
      this.address = address;
   }

   /**
    * Picks the hemisphere letter from the sign (zero counts as N or E), then prints the absolute
    * values to two decimals. For example, -33.8688 and 151.2093 become "33.87°S 151.21°E".
    * DecimalFormat uses the default locale's decimal separator.
    */
   public final String formatCoordinates() {
      float latitude = this.coordinates.latitude;
      float longitude = this.coordinates.longitude;
      String latDirection;
      if (latitude >= 0.0F) {
         latDirection = "N";
      } else {
         latDirection = "S";
      }

      String lonDirection;
      if (longitude >= 0.0F) {
         lonDirection = "E";
      } else {
         lonDirection = "W";
      }

      DecimalFormat df = new DecimalFormat("0.00");
      String latString = df.format((double) Math.abs(latitude));
      String lonString = df.format((double) Math.abs(longitude));
      StringBuilder sb = new StringBuilder();
      sb.append(latString);
      sb.append("°");
      sb.append(latDirection);
      sb.append(" ");
      sb.append(lonString);
      // appends the longitude degree sign and direction, then builds the string
      return StringAppender.appendAndBuild(sb, "°", lonDirection);
   }

   /**
    * Two instances are equal when they are the same object, or when both coordinates and address
    * match through MathUtils.areEqual.
    */
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CustomAddress) {
            CustomAddress otherAddress = (CustomAddress)other;
            if (MathUtils.areEqual(this.coordinates, otherAddress.coordinates)
               && MathUtils.areEqual(this.address, otherAddress.address)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   /**
    * Combines the coordinates hash times 31 with the address hash, and a null address adds 0. The
    * coordinates must be non-null because they are dereferenced.
    */
   public final int hashCode() {
      int hash = this.coordinates.hashCode() * 31;
      Address address = this.address;
      int addressHash;
      if (address == null) {
         addressHash = 0;
      } else {
         addressHash = address.hashCode();
      }

      return hash + addressHash;
   }

   public final String toString() {
      return "CustomAddress(coordinates=" + this.coordinates + ", address=" + this.address + ")";
   }
}
