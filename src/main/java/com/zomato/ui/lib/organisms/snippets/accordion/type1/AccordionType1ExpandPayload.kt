package com.zomato.ui.lib.organisms.snippets.accordion.type1

/** Payload that opens (true) or closes an accordion row without rebuilding it; null changes nothing. */
class AccordionType1ExpandPayload(val shouldExpand: Boolean?)
