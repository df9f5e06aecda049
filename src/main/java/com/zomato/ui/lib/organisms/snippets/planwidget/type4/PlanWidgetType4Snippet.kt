package com.zomato.ui.lib.organisms.snippets.planwidget.type4

/** The plan widget (type 4) as a snippet. */
class PlanWidgetType4Snippet
