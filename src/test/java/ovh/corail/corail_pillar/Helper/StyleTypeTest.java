/*
 * Checks the three StyleType constants. Both tooltip styles set italic to true, each with its own
 * colour, while the special message style leaves italic unset (null) rather than false.
 */
package ovh.corail.corail_pillar.Helper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_124;
import net.minecraft.class_2583;

import org.junit.jupiter.api.Test;

class StyleTypeTest {
    @Test
    void tooltipsAreItalicAndTheSpecialMessageIsNot() {
        assertEquals(new class_2583(class_124.field_1080, true), StyleType.TOOLTIP_DESC);
        assertEquals(new class_2583(class_124.field_1064, true), StyleType.TOOLTIP_USE);
        assertEquals(new class_2583(class_124.field_1065, null), StyleType.MESSAGE_SPECIAL);
    }
}
