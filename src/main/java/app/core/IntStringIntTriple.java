/*
 * An immutable, serializable triple of Integer, String and Integer with field-wise equality,
 * hashing and a "(a, b, c)" text form. Both equals and hashCode call methods on every field, so
 * all three fields must be non-null.
 */
package app.core;

import java.io.Serializable;

public final class IntStringIntTriple implements Serializable {
   public final Integer first;
   public final String second;
   public final Integer third;

   public IntStringIntTriple(Integer first, String second, Integer third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof IntStringIntTriple) {
            IntStringIntTriple otherTriple = (IntStringIntTriple)other;
            if(this.first.equals(otherTriple.first) && this.second.equals(otherTriple.second) && this.third.equals(otherTriple.third)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Computes (first*31 + second)*31 + third. For example, (1, "a", 2) gives (31 + 97)*31 + 2 =
    * 3970.
    */
   public final int hashCode() {
      return this.third.hashCode() + (this.second.hashCode() + this.first.hashCode() * 31) * 31;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append('(');
      builder.append(this.first);
      builder.append(", ");
      builder.append(this.second);
      builder.append(", ");
      builder.append(this.third);
      builder.append(')');
      return builder.toString();
   }
}
