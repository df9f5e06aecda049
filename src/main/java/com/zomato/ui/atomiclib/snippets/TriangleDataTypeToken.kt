/*
 * Captures the TriangleData type in a Gson TypeToken subclass for reflective deserialisation.
 */
package com.zomato.ui.atomiclib.snippets

class TriangleDataTypeToken : com.google.gson.reflect.TypeToken<TriangleData>()
