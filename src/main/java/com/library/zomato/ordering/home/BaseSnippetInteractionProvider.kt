package com.library.zomato.ordering.home

import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetViewHolder

/** What the renderers of [createSnippetRenderers] tell their host of the taps on their rows. */
interface BaseSnippetInteractionProvider : AccordionSnippetViewHolder.AccordionSnippetInteraction
