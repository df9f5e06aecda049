package com.zomato.android.zcommons.zStories.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData

/** The stories table: collections are saved as they are fetched, a newer copy replacing an older one. */
@Dao
interface ZStoriesDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStories(stories: List<ZStoriesCollectionData>)
}
