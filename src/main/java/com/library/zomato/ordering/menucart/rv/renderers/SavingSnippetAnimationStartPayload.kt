package com.library.zomato.ordering.menucart.rv.renderers

/** Payload of a cart row update that starts the savings row's animation without a full rebind. */
class SavingSnippetAnimationStartPayload
