package com.application.zomato.red.screens.search.recyclerview.viewmodel

/** The view model of a gold tutorial row, which its binding ([com.application.zomato.databinding.TutorialItemBinding]) holds. */
class ItemTutorialVM
