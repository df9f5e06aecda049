/*
 * Attribute-id arrays that are passed to obtainStyledAttributes. A reader then queries the
 * returned TypedArray by position, so index i means the i-th id of the array it used.
 * MaxHeightRecyclerView reads index 0 of maxHeightAttrs, and ZUKButton reads indices 0 to 8 of
 * buttonAttrs. The ids in every array are ascending, and inserting or reordering an entry shifts
 * the positions that readers depend on.
 */
package com.zomato.ui.atomiclib;

public final class StyleableAttrs {
    /**
     * The fields are final references, but the array contents can still be written, and a write
     * changes what every later obtainStyledAttributes call with that array reads.
     */
    public static final int[] avatarAttrs = {2130969865};
    public static final int[] badgeAttrs = {2130969079, 2130969233};
    public static final int[] bottomSheetAttrs = {2130969052, 2130969056, 2130969059, 2130969879, 2130969880, 2130969881, 2130970126, 2130970132};
    /**
     * ZUKButton reads custom height from 0, width from 1, icon, title and subtitle text from 2 to
     * 4, size from 5, type from 6, enabled from 7 and color from 8.
     */
    public static final int[] buttonAttrs = {2130969061, 2130969063, 2130969574, 2130969861, 2130970168, 2130970694, 2130970695, 2130970696, 2130970697};
    public static final int[] cardAttrs = {2130969048, 2130969386, 2130969388, 2130969391, 2130969394, 2130969395, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969691};
    public static final int[] chipAttrs = {2130970014, 2130970015, 2130970016, 2130970020, 2130970028, 2130970033, 2130970034, 2130970038};
    public static final int[] counterAttrs = {2130968662};
    public static final int[] dividerAttrs = {2130969361, 2130969362};
    public static final int[] iconFontAttrs = {2130969548, 2130969563, 2130969569};
    public static final int[] imageAttrs = {2130968713, 2130969094, 2130970127};
    public static final int[] inputAttrs = {2130969301, 2130969421, 2130969424, 2130970002, 2130970003, 2130970140, 2130970655, 2130970656};
    public static final int[] labelAttrs = {2130970440, 2130970441};
    public static final int[] maxHeightAttrs = {2130969694, 2130969697};
    public static final int[] menuAttrs = {2130969878, 2130969887};
    public static final int[] overflowIndicatorAttrs = {2130970698, 2130970699, 2130970700, 2130970701};
    public static final int[] pillAttrs = {2130970156};
    public static final int[] progressAttrs = {2130968714, 2130970022};
    public static final int[] ratingAttrs = {2130970640, 2130970641, 2130970642};
    /**
     * Shares its first id with imageAttrs at index 0, and the id at index 1 of imageAttrs sits
     * here at index 4, so an index only has meaning for the array the TypedArray came from.
     */
    public static final int[] roundedImageAttrs = {2130968713, 2130969054, 2130969057, 2130969058, 2130969094, 2130970128, 2130970129};
    public static final int[] rowAttrs = {16842904, 16842923, 16842927, 16843087, 16843091, 16843094, 2130970321};
    public static final int[] separatorAttrs = {2130969361, 2130969362};
    public static final int[] sliderAttrs = {2130969687, 2130969705};
    public static final int[] snackbarAttrs = {2130969082, 2130970248, 2130970249, 2130970445, 2130970446};
    public static final int[] spinnerAttrs = {2130970157};
    public static final int[] stepperAttrs = {2130970533, 2130970536};
    public static final int[] tabAttrs = {2130968803, 2130968813, 2130970495, 2130970496};
    public static final int[] tagAttrs = {2130970158, 2130970159};
    public static final int[] textAppearanceAttrs = new int[]{16842927, 2130969074, 2130969345, 2130969448, 2130969585, 2130969693, 2130969780, 2130970526};
    public static final int[] toolbarAttrs = {16843014, 2130968970, 2130969860, 2130969988, 2130969999, 2130970320, 2130970389};
    public static final int[] zoomAttrs = {2130970321, 2130970668, 2130970669, 2130970671, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676, 2130970677, 2130970678, 2130970679, 2130970680};
}
