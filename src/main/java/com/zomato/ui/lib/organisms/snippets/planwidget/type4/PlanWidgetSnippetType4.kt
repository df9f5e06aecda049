package com.zomato.ui.lib.organisms.snippets.planwidget.type4

/** The plan widget snippet (type 4). */
class PlanWidgetSnippetType4
