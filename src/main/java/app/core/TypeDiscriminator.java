package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlinx.serialization.SerialInfo;

/**
 * Names the JSON key that holds a polymorphic class's type.
 */
@SerialInfo
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeDiscriminator {
	/**
	 * RUNTIME retention and SerialInfo let serializers read this key from the descriptor.
	 */
	String discriminator();
}
