/*
 * Room DAO for two chat tables: getAiHistory returns every general chat row in chatID order,
 * getCategoryHistory returns one role's rows in categID order, and each insert method adds a
 * single row.
 */
package app.data.chat;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.AIGptModel;
import com.evrozo.faceaianimator.pictalk.cleverbot.roomChatDb.CategHisModel;

import java.util.List;

@Dao
public interface ChatDao {
    @Query("SELECT * FROM chatgptKHistory ORDER BY chatID")
    List<AIGptModel> getAiHistory();

    @Query("SELECT * FROM categHistory WHERE roleName = :roleName ORDER BY categID")
    List<CategHisModel> getCategoryHistory(String roleName);

    @Insert
    void insertAiChat(AIGptModel chat);

    @Insert
    void insertCategoryChat(CategHisModel chat);
}
