/*
 * Exercises ThemeDefinition's kotlinx.serialization serializer from Java with the default Json.
 * roundTrip encodes a theme, asserts that a given fragment appears in the text and decodes it
 * back. The tests check that both wallpaper subtypes read back equal, and that a missing clockFont
 * is reported by name. They also check that an unknown key or an unknown polymorphic type tag
 * fails to decode.
 */
package dralalio.launcher.themes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class ThemeDefinitionTest {
    private static ThemeDefinition roundTrip(ThemeDefinition theme, String expectedPart) {
        String json = Json.Default.encodeToString(ThemeDefinition.Companion.serializer(), theme);
        // The encoded JSON is the failure message, so a missing fragment prints the whole text.
        assertTrue(json, json.contains(expectedPart));
        return (ThemeDefinition) Json.Default.decodeFromString(ThemeDefinition.Companion.serializer(), json);
    }

    @Test
    public void themeWithEitherWallpaperReadsBackEqual() {
        ThemeDefinition embedded = new ThemeDefinition(31, new ThemeWallpaper$Embedded("dunes.jpg", 1),
                "#ff0000", "cfg", "albert", 3);
        // The fragment expects the wallpaper written with a type discriminator holding the
        // subclass's qualified name. The object closes right after fileName, so nothing else of
        // the Embedded wallpaper is written.
        assertEquals(embedded, roundTrip(embedded,
                "\"wallpaper\":{\"type\":\"dralalio.launcher.themes.ThemeWallpaper.Embedded\",\"fileName\":\"dunes.jpg\"}"));
        ThemeDefinition collection = new ThemeDefinition(31,
                new ThemeWallpaper$WallpaperCollection(7, "w1", "walls/w1.png", "thumbs/w1.png"), "#00ff00", "", "mono", 0);
        // clockFont must appear as a plain number, here 0.
        assertEquals(collection, roundTrip(collection, "\"clockFont\":0"));
    }

    @Test
    public void missingFieldFails() {
        String json = "{\"wallpaper\":{\"type\":\"dralalio.launcher.themes.ThemeWallpaper.Embedded\",\"fileName\":\"a\"},"
                + "\"themeColor\":\"c\",\"nldConfig\":\"n\",\"font\":\"f\"}";
        MissingFieldException e = assertThrows(MissingFieldException.class,
                () -> Json.Default.decodeFromString(ThemeDefinition.Companion.serializer(), json));
        // The input has every field except clockFont, so the exception lists exactly that one
        // name.
        assertEquals(java.util.List.of("clockFont"), e.getMissingFields());
    }

    @Test
    public void unknownElementFails() {
        // size is not a property of Embedded, and the default Json rejects unknown keys instead of
        // ignoring them.
        assertThrows(SerializationException.class, () -> Json.Default.decodeFromString(
                ThemeWallpaper$Embedded.Companion.serializer(), "{\"fileName\":\"a\",\"size\":1}"));
        // The type tag Other names no known subclass, so polymorphic decoding fails even though
        // the other fields are valid.
        assertThrows(SerializationException.class, () -> Json.Default.decodeFromString(ThemeDefinition.Companion.serializer(),
                "{\"wallpaper\":{\"type\":\"Other\",\"fileName\":\"a\"},\"themeColor\":\"c\",\"nldConfig\":\"n\",\"font\":\"f\",\"clockFont\":1}"));
    }
}
