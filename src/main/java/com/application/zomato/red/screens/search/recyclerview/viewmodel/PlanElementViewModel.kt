package com.application.zomato.red.screens.search.recyclerview.viewmodel

import androidx.databinding.BaseObservable

/** The view model of one plan of the gold search page's plan row (item_vertical_plan_element). */
class PlanElementViewModel : BaseObservable()
