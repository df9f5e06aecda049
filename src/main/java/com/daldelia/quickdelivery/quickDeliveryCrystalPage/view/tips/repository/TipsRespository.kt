package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.repository

/** Loads and pays the rider's tip cart. */
class TipsRespository
