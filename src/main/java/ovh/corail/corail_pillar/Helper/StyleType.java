/*
 * Holds constant text styles, each derived once from the same base style with its own formatting
 * value; the two tooltip styles also pass true to a second setter.
 */
package ovh.corail.corail_pillar.Helper;

import net.minecraft.class_124;
import net.minecraft.class_2583;

public class StyleType {
    public static final class_2583 TOOLTIP_DESC = class_2583.field_24360.method_10977(class_124.field_1080).method_10978(true);
    public static final class_2583 TOOLTIP_USE = class_2583.field_24360.method_10977(class_124.field_1064).method_10978(true);
    public static final class_2583 MESSAGE_SPECIAL = class_2583.field_24360.method_10977(class_124.field_1065);
}
