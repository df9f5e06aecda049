package com.zomato.ui.lib.organisms.snippets.planwidget.type4

/** The plan widget (type 4). */
class PlanWidgetType4
