/*
 * Keeps one shared repository over the HoldsDatabase DAOs for best-time attempts, breathing
 * categories and exercises, the Wonka, breath-hold, O2, CO2 and custom workouts with their cycle
 * rows, workout history, messages and reminders. Suspend methods run their DAO calls inside
 * withContext(Dispatchers.IO), while the plain methods return the DAO result on the caller's
 * thread without switching dispatcher. Workouts are a parent row plus child cycle rows, so saves
 * insert the parent then its cycles, updates delete the stored cycles before saving again, and
 * deletes remove the parents and then each parent's cycles. When workouts or a breathing exercise
 * go away, rows pointing at them mostly keep living with their id field rewritten to "-1", while
 * breath holds tied to a deleted breathing are removed outright.
 */
package com.tallaza.breathholdbe.repository

import android.app.Application
import com.tallaza.breathholdbe.database.HoldsDatabase
import com.tallaza.breathholdbe.domain.history.BreathingHistory
import com.tallaza.breathholdbe.domain.history.CycleHistory
import com.tallaza.breathholdbe.domain.history.History
import com.tallaza.breathholdbe.domain.history.TableBestTimeHistory
import com.tallaza.breathholdbe.domain.relations.BreathHoldCycle
import com.tallaza.breathholdbe.domain.relations.BreathingCategory
import com.tallaza.breathholdbe.domain.relations.BreathingCycle
import com.tallaza.breathholdbe.domain.relations.CO2Cycle
import com.tallaza.breathholdbe.domain.relations.CustomCycle
import com.tallaza.breathholdbe.domain.relations.O2Cycle
import com.tallaza.breathholdbe.domain.relations.WonkaCycle
import com.tallaza.breathholdbe.domain.reminder.Message
import com.tallaza.breathholdbe.domain.reminder.Reminder
import com.tallaza.breathholdbe.domain.workout.BreathHold
import com.tallaza.breathholdbe.domain.workout.Breathing
import com.tallaza.breathholdbe.domain.workout.CO2
import com.tallaza.breathholdbe.domain.workout.Custom
import com.tallaza.breathholdbe.domain.workout.O2
import com.tallaza.breathholdbe.domain.workout.Wonka
import com.tallaza.breathholdbe.util.generateCo2Tables
import com.tallaza.breathholdbe.util.generateO2Tables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description Provides the access to all types of data we store in DB.
 */
class HoldsRepository private constructor(application: Application) {

    /**
     * Fetched once from HoldsDatabase.getInstance with the Application and shared by every method
     * of the single repository instance.
     */
    private var database: HoldsDatabase = HoldsDatabase.getInstance(application)

    companion object {
        // Volatile so an instance published by one thread is seen by others on the unlocked first
        // read in getRepository.
        @Volatile
        private var INSTANCE: HoldsRepository? = null

        // Double-checked locking: the fast path reads INSTANCE without a lock, and the second
        // check inside synchronized stops two racing callers from building two repositories; once
        // INSTANCE is set, the app passed on later calls is ignored.
        fun getRepository(app: Application): HoldsRepository {
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: HoldsRepository(app)
                INSTANCE = instance
                instance
            }
        }
    }

    //Functions for Table and Best Times.
    suspend fun getAllBestTimesByType(type: String) = withContext(Dispatchers.IO) {
        database.tableBestTimeHistoryDao.getAllByType(type)
    }

    suspend fun findBestTimeById(id: String) = withContext(Dispatchers.IO) {
        database.tableBestTimeHistoryDao.findById(id)
    }

    suspend fun saveNewAttempt(bestTime: TableBestTimeHistory) = withContext(Dispatchers.IO) {
        database.tableBestTimeHistoryDao.insert(bestTime)
    }

    /**
     * Reads the stored row by id, overwrites note, and changes quality only when one is given, so
     * passing null keeps the stored quality; the whole row is then written back with update.
     */
    suspend fun updateAttempt(id: String, note: String, quality: Int?) = withContext(Dispatchers.IO) {
        val bestTime = database.tableBestTimeHistoryDao.findById(id)
        bestTime.note = note
        quality?.let {
            bestTime.quality = it
        }
        database.tableBestTimeHistoryDao.update(bestTime)
    }

    suspend fun deleteAllBestTimesById(idList: List<String>) = withContext(Dispatchers.IO) {
        database.tableBestTimeHistoryDao.deleteAllById(idList)
    }

    //Functions for Categories.
    suspend fun getAllCategories() = withContext(Dispatchers.IO) {
        database.categoryDao.getAll()
    }

    suspend fun saveCategory(category: BreathingCategory) = withContext(Dispatchers.IO) {
        database.categoryDao.insert(category)
    }

    suspend fun findCategoryByName(name: String) = withContext(Dispatchers.IO) {
        database.categoryDao.findByName(name)
    }

    suspend fun findCategoriesById(ids: List<String>) = withContext(Dispatchers.IO) {
        database.categoryDao.findAllById(ids)
    }

    suspend fun findCategoryById(id: String) = withContext(Dispatchers.IO) {
        database.categoryDao.findById(id)
    }

    suspend fun updateCategory(category: BreathingCategory) = withContext(Dispatchers.IO) {
        database.categoryDao.update(category)
    }

    suspend fun deleteAllCategoriesById(ids: List<String>) = withContext(Dispatchers.IO) {
        database.categoryDao.deleteAllById(ids)
    }

    /**
     * Not a suspend function and not wrapped in withContext, so the DAO call is made on whatever
     * thread calls it; the same holds for the other plain getAll methods below.
     */
    fun getAllWithBreathing() = database.categoryDao.getAllWithBreathing()


    //Functions for Breathing Exercises.
    suspend fun getAllBreathing() = withContext(Dispatchers.IO) {
        database.breathingDao.getAllBreathings()
    }

    suspend fun getAllBreathingNames() = withContext(Dispatchers.IO) {
        database.breathingDao.getAllNames()
    }

    /**
     * Takes breathingExercises from the single object the category DAO returns, so callers get the
     * exercise list rather than the category itself; getAllHoldAssistBreathings below works the
     * same way.
     */
    suspend fun getAllTableAssistBreathings() = withContext(Dispatchers.IO) {
       database.categoryDao.getAllTableAssistBreathings().breathingExercises
    }

    suspend fun getAllHoldAssistBreathings() = withContext(Dispatchers.IO) {
        database.categoryDao.getAllHoldAssistBreathings().breathingExercises
    }

    suspend fun getBreathingWithCyclesById(id: String) = withContext(Dispatchers.IO) {
        database.breathingDao.getBreathingWithCyclesById(id)
    }

    /**
     * Parent first, then cycles; a null cycle list stores the breathing with no cycles.
     */
    suspend fun saveBreathing(breathing: Breathing, breathingCycles: List<BreathingCycle>?) = withContext(Dispatchers.IO) {
        database.breathingDao.insert(breathing)
        breathingCycles?.let {
            database.breathingCycleDao.insertAll(breathingCycles)
        }
    }

    /**
     * Stored cycles are deleted before the new ones are inserted, since reversing the two would
     * wipe the fresh cycles. The breathing row is written with insert, as in saveBreathing, and
     * null cycles leave it with none at all.
     */
    suspend fun updateBreathing(breathing: Breathing, breathingCycles: List<BreathingCycle>?) = withContext(Dispatchers.IO) {
        database.breathingCycleDao.deleteAllByBreathingId(breathing.id)
        database.breathingDao.insert(breathing)
        breathingCycles?.let {
            database.breathingCycleDao.insertAll(breathingCycles)
        }
    }

    /**
     * Writes only the breathing row through update; its stored cycles are left untouched.
     */
    suspend fun updateBreathingProps(breathing: Breathing) = withContext(Dispatchers.IO) {
        database.breathingDao.update(breathing)
    }

    /**
     * Deletes all parent rows in one call, then clears cycles one breathing id at a time, so an
     * empty list does nothing.
     */
    suspend fun deleteAllBreathingsById(ids: List<String>) = withContext(Dispatchers.IO) {
        database.breathingDao.deleteAllById(ids)
        ids.forEach {
            database.breathingCycleDao.deleteAllByBreathingId(it)
        }
    }

    //Functions for Breathing History.
    fun getAllBreathingHistory() = database.breathingHistoryDao.getAllBreathings()

    suspend fun saveBreathingHistory(breathing: BreathingHistory) = withContext(Dispatchers.IO) {
        database.breathingHistoryDao.insert(breathing)
    }

    /**
     * Unlike updateAttempt and updateHistory, this mutates the caller's own object instead of a
     * freshly read row, so the caller sees the new note and quality too; a null quality keeps the
     * current value.
     */
    suspend fun updateBreathingHistory(breathing: BreathingHistory, note: String, quality: Int?) = withContext(Dispatchers.IO) {
        breathing.note = note
        quality?.let {
            breathing.quality = it
        }
        database.breathingHistoryDao.update(breathing)
    }

    suspend fun deleteAllBreathingsHistoryById(ids: List<String>) = withContext(Dispatchers.IO) {
        database.breathingHistoryDao.deleteAllById(ids)
    }

    //Functions for Breathing Cycles.
    suspend fun deleteAllCyclesByBreathingId(id: String) = withContext(Dispatchers.IO) {
        database.breathingCycleDao.deleteAllByBreathingId(id)
    }

    // Functions for different types of breathing exercise.
    // Wonka
    suspend fun saveWonka(wonka: Wonka, wonkaCycles: List<WonkaCycle>) = withContext(Dispatchers.IO) {
        database.wonkaDao.insert(wonka)
        database.wonkaCycleDao.insertAll(wonkaCycles)
    }

    /**
     * Clears the old cycles and then reuses saveWonka, whose nested withContext stays on the same
     * dispatcher. The cycle list is not nullable here, so an empty list is how all cycles get
     * removed.
     */
    suspend fun updateWonka(wonka: Wonka, wonkaCycles: List<WonkaCycle>) = withContext(Dispatchers.IO) {
        database.wonkaCycleDao.deleteAllByWonkaId(wonka.id)
        saveWonka(wonka, wonkaCycles)
    }

    /**
     * Reads the DAO property directly on the caller's thread, while getAllWonkasList reads a list
     * property inside the IO context.
     */
    fun getAllWonkas() = database.wonkaDao.allWonka

    suspend fun getAllWonkasList() = withContext(Dispatchers.IO){
        database.wonkaDao.allWonkaList
    }

    suspend fun deleteAllWonkasAndCyclesByIds(wonkasIds: List<String>) = withContext(Dispatchers.IO){
        database.wonkaDao.deleteAllById(wonkasIds)
        wonkasIds.forEach {
            database.wonkaCycleDao.deleteAllByWonkaId(it)
        }
    }

    suspend fun getWonkaById(wonkaId: String) = withContext(Dispatchers.IO){
        database.wonkaDao.findById(wonkaId)
    }

    suspend fun getBreathingById(breathingId: String) = withContext(Dispatchers.IO){
        database.breathingDao.findById(breathingId)
    }

    suspend fun getWonkaWithCyclesById(wonkaId: String) = withContext(Dispatchers.IO) {
        database.wonkaDao.findByIdWithCycles(wonkaId)
    }

    // Breath Hold
    suspend fun saveBreathHold(breathHold: BreathHold, breathHoldCycles: List<BreathHoldCycle>?) = withContext(Dispatchers.IO) {
        database.breathHoldDao.insert(breathHold)
        breathHoldCycles?.let{
            database.breathHoldCycleDao.insertAll(breathHoldCycles)
        }
    }

    suspend fun getBreathHoldById(breathHoldId: String) = withContext(Dispatchers.IO) {
        database.breathHoldDao.findById(breathHoldId)
    }

    /**
     * Same delete-then-save order as updateBreathing; null cycles remove every stored cycle of
     * this breath hold.
     */
    suspend fun updateBreathHold(breathHold: BreathHold, breathHoldCycles: List<BreathHoldCycle>?) = withContext(Dispatchers.IO) {
        database.breathHoldCycleDao.deleteAllByBreathHoldId(breathHold.id)
        saveBreathHold(breathHold, breathHoldCycles)
    }

    fun getAllBreathHolds() = database.breathHoldDao.getAllBreathHolds()

    suspend fun getAllBreathHoldsList() = withContext(Dispatchers.IO) {
        database.breathHoldDao.getAllBreathHoldsList()
    }

    /**
     * Parents go in one batch call, and cycles are removed per id afterwards.
     */
    suspend fun deleteAllBreathHoldsAndCyclesByIds(breathHoldIds: List<String>) = withContext(Dispatchers.IO) {
        database.breathHoldDao.deleteAllById(breathHoldIds)
        breathHoldIds.forEach{
            database.breathHoldCycleDao.deleteAllByBreathHoldId(it)
        }
    }

    suspend fun getBreathHoldWithCyclesById(breathHoldId: String) = withContext(Dispatchers.IO) {
        database.breathHoldDao.findByIdWithCycles(breathHoldId)
    }

    // O2
    fun getAllO2() = database.o2Dao.getAllO2()

    suspend fun getAllO2List() = withContext(Dispatchers.IO){
        database.o2Dao.getAllO2List()
    }

    suspend fun deleteAllO2AndCyclesByIds(o2Ids: List<String>) = withContext(Dispatchers.IO){
        database.o2Dao.deleteAllById(o2Ids)
        o2Ids.forEach {
            database.o2CycleDao.deleteAllByO2Id(it)
        }
    }

    suspend fun getO2ById(o2Id: String) = withContext(Dispatchers.IO){
        database.o2Dao.findById(o2Id)
    }

    suspend fun saveO2(o2: O2, o2Cycles: List<O2Cycle>?) = withContext(Dispatchers.IO) {
        database.o2Dao.insert(o2)
        o2Cycles?.let{ database.o2CycleDao.insertAll(o2Cycles) }
    }

    /**
     * The old O2 cycles are deleted before saveO2 inserts the parent and any new cycles; updateCO2
     * and updateCustom follow the same order.
     */
    suspend fun updateO2(o2: O2, o2Cycles: List<O2Cycle>?) = withContext(Dispatchers.IO) {
        database.o2CycleDao.deleteAllByO2Id(o2.id)
        saveO2(o2, o2Cycles)
    }

    suspend fun getO2WithCyclesById(o2Id: String) = withContext(Dispatchers.IO) {
        database.o2Dao.findByIdWithCycles(o2Id)
    }

    // CO2
    fun getAllCO2() = database.co2Dao.getAllCO2()

    suspend fun getAllCO2List() = withContext(Dispatchers.IO) {
        database.co2Dao.getAllCO2List()
    }

    suspend fun deleteAllCO2AndCyclesByIds(co2Ids: List<String>) = withContext(Dispatchers.IO) {
        database.co2Dao.deleteAllById(co2Ids)
        co2Ids.forEach { database.co2CycleDao.deleteAllByCO2Id(it) }
    }

    suspend fun getCO2ById(co2Id: String) = withContext(Dispatchers.IO) {
        database.co2Dao.findById(co2Id)
    }

    suspend fun saveCO2(co2: CO2, co2Cycles: List<CO2Cycle>?) = withContext(Dispatchers.IO) {
        database.co2Dao.insert(co2)
        co2Cycles?.let { database.co2CycleDao.insertAll(co2Cycles) }
    }

    suspend fun updateCO2(co2: CO2, co2Cycles: List<CO2Cycle>?) = withContext(Dispatchers.IO) {
        database.co2CycleDao.deleteAllByCO2Id(co2.id)
        saveCO2(co2, co2Cycles)
    }

    suspend fun getCO2WithCyclesById(co2Id: String) = withContext(Dispatchers.IO) {
        database.co2Dao.findByIdWithCycles(co2Id)
    }

    // Custom
    fun getAllCustom() = database.customDao.getAllCustom()

    suspend fun getAllCustomList() = withContext(Dispatchers.IO) {
        database.customDao.getAllCustomList()
    }

    /**
     * Custom rows are removed in one call, then each id's custom cycles.
     */
    suspend fun deleteAllCustomAndCyclesByIds(ids: List<String>) = withContext(Dispatchers.IO) {
        database.customDao.deleteAllById(ids)
        ids.forEach{ database.customCycleDao.deleteAllByCustomId(it) }
    }

    suspend fun getCustomAndCyclesByCustomId(id: String) = withContext(Dispatchers.IO) {
        database.customDao.findByIdWithCycles(id)
    }

    suspend fun saveCustom(custom: Custom, customCycles: List<CustomCycle>?) = withContext(Dispatchers.IO) {
        database.customDao.insert(custom)
        customCycles?.let{ database.customCycleDao.insertAll(customCycles) }
    }

    suspend fun updateCustom(custom: Custom, customCycles: List<CustomCycle>?) = withContext(Dispatchers.IO) {
        database.customCycleDao.deleteAllByCustomId(custom.id)
        saveCustom(custom, customCycles)
    }

    suspend fun getCustomWithCyclesById(customId: String) = withContext(Dispatchers.IO) {
        database.customDao.findByIdWithCycles(customId)
    }

    // Functionality for History of all types.
    suspend fun saveHistory(history: History, cycleHistoryList: List<CycleHistory>) {
        cycleHistoryList.forEach {
            it.ownerHistoryId = history.id
        }
        // The history row is inserted before its cycles, and the whole cycle list goes in a single
        // insert call.
        withContext(Dispatchers.IO) {
            database.historyDao.insert(history)
            database.cycleHistoryDao.insert(cycleHistoryList)
        }
    }

    suspend fun getAllCyclesHistoryByHistoryId(historyId: String) = withContext(Dispatchers.IO) {
        database.cycleHistoryDao.getAllByHistoryId(historyId)
    }

    /**
     * Same read-modify-write as updateAttempt, applied to a history row: note is always replaced,
     * quality only when non-null.
     */
    suspend fun updateHistory(id: String, note: String, quality: Int?) = withContext(Dispatchers.IO) {
        val history = database.historyDao.findById(id)
        history.note = note
        quality?.let {
            history.quality = it
        }
        database.historyDao.update(history)
    }

    /**
     * For every workout id, each history pointing at it has workoutId rewritten to "-1" and is
     * saved again; null entries in the returned list are skipped, and histories themselves are
     * never deleted.
     */
    suspend fun findHistoryByWorkoutIdAndUpdate(ids: List<String>) = withContext(Dispatchers.IO) {
        ids.forEach { id ->
            val histories = database.historyDao.findAllByWorkoutId(id)
            histories.forEach { history ->
                history?.let {
                    it.workoutId = "-1"
                    database.historyDao.update(it)
                }
            }
        }
    }

    fun getAllHistory() = database.historyDao.getAllHistory()

    /**
     * Returns the DAO's history-with-cycles result for one type on the caller's thread, with no
     * dispatcher switch.
     */
    fun getAllHistoryAndCyclesByType(type: String) = database.historyDao.getAllHistoryWithCyclesByType(type)

    suspend fun getAllHistoryByType(type: String) = withContext(Dispatchers.IO) {
        database.historyDao.getAllHistoryByType(type)
    }

    /**
     * History rows are deleted in one call, then their cycle histories one history id at a time.
     */
    suspend fun deleteAllHistoryAndCyclesByHistoryIds(historyIds: List<String>) = withContext(Dispatchers.IO) {
        database.historyDao.deleteAllById(historyIds)
        historyIds.forEach{ database.cycleHistoryDao.deleteAllByHistoryId(it) }
    }

    //Class independent methods.
    suspend fun getAllBreatheHoldNames() = withContext(Dispatchers.IO) {
        database.breathHoldDao.getAllNames()
    }

    suspend fun getAllWonkaNames() = withContext(Dispatchers.IO) {
        database.wonkaDao.allNames
    }

    suspend fun getAllO2Names() = withContext(Dispatchers.IO) {
        database.o2Dao.getAllNames()
    }

    suspend fun getAllCo2Names() = withContext(Dispatchers.IO) {
        database.co2Dao.getAllNames()
    }

    suspend fun getAllCustomNames() = withContext(Dispatchers.IO) {
        database.customDao.getAllNames()
    }

    suspend fun recalculateTables(newBestTime: Long, attemptType: String) = withContext(Dispatchers.IO){
        // Despite its name, o2WithCycles is filled from co2Dao, so the first block below clears
        // CO2 tables; co2WithCycles comes from o2Dao and drives the O2 block.
        val o2WithCycles = database.co2Dao.getAllAutoGenerated(attemptType)
        val co2WithCycles = database.o2Dao.getAllAutoGenerated(attemptType)

        // A null or empty result skips the block, leaving nothing to delete or relink.
        if(!o2WithCycles.isNullOrEmpty()){
            var o2Ids = mutableListOf<String>()
            o2WithCycles.forEach{
                o2Ids.add(it.id)
            }
            database.co2Dao.deleteAllById(o2Ids)
            o2Ids.forEach {
                database.co2CycleDao.deleteAllByCO2Id(it)
                // Each history that used the deleted table keeps its record but has workoutId
                // rewritten to "-1", the same step findHistoryByWorkoutIdAndUpdate performs.
                val histories = database.historyDao.findAllByWorkoutId(it)
                histories.forEach { h ->
                    h?.let {
                        h.workoutId = "-1"
                        database.historyDao.update(h)
                    }
                }
            }
        }

        if(!co2WithCycles.isNullOrEmpty()){
            var co2Ids = mutableListOf<String>()
            co2WithCycles.forEach{
                co2Ids.add(it.id)
            }
            database.o2Dao.deleteAllById(co2Ids)
            co2Ids.forEach {
                database.o2CycleDao.deleteAllByO2Id(it)
                val histories = database.historyDao.findAllByWorkoutId(it)
                histories.forEach { h ->
                    h?.let {
                        h.workoutId = "-1"
                        database.historyDao.update(h)
                    }
                }
            }
        }

        // All generated CO2 parents are inserted in one batch before any of their cycles, then
        // each table's cycles are inserted with a separate call.
        val co2ToSave = generateCo2Tables(newBestTime, attemptType)
        database.co2Dao.insertAll(co2ToSave.map { co2AndCycles -> co2AndCycles.co2 })
        co2ToSave.forEach { database.co2CycleDao.insertAll(it.co2Cycles) }

        // O2 tables are generated and stored the same way, parents first, after the CO2 tables.
        val o2ToSave = generateO2Tables(newBestTime, attemptType)
        database.o2Dao.insertAll(o2ToSave.map { o2AndCycles -> o2AndCycles.o2 })
        o2ToSave.forEach { database.o2CycleDao.insertAll(it.o2Cycles) }
    }

    /**
     * Gathers, for each breathing id, the names of breath holds that reference it through
     * breathHoldDao; the local named wonkas holds breath holds. An empty result means no breath
     * hold uses any of the ids, and a name appears once per id it matched.
     */
    suspend fun checkBreathingsForUsage(ids: List<String>): List<String> = withContext(Dispatchers.IO) {
        val breathings = mutableListOf<String>()
        ids.forEach {
            val wonkas = database.breathHoldDao.findByBreatheAssistId(it)
            if(wonkas.isNotEmpty()){
                // map is used only for its side effect of appending each name; its returned list
                // is discarded.
                wonkas.map { w -> breathings.add(w.name) }
            }
        }
        return@withContext breathings
    }

    /**
     * Handles workouts that depend on deleted breathings: breath holds using a breathing id are
     * deleted with their cycles, while Wonka, O2, CO2 and custom workouts are kept with
     * breathingId rewritten to "-1" and saved through update.
     */
    suspend fun updateWorkoutsOnBreathingDeletion(ids: List<String>) = withContext(Dispatchers.IO) {
        ids.forEach {
            val holds = database.breathHoldDao.findByBreatheAssistId(it)
            // Deletes all matched breath holds in one batch call, then their cycles per hold; with
            // no matches an empty id list is passed.
            database.breathHoldDao.deleteAllById(holds.map { breathHold -> breathHold.id })
            holds.forEach { hold -> database.breathHoldCycleDao.deleteAllByBreathHoldId(hold.id) }
            val wonkas = database.wonkaDao.findByBreatheAssistId(it)
            // map is used only to run the update for each Wonka; the same pattern repeats for O2,
            // CO2 and custom rows below.
            wonkas.map { wonka ->
                wonka.breathingId = "-1"
                database.wonkaDao.update(wonka)
            }
            val o2s = database.o2Dao.findByBreatheAssistId(it)
            o2s.map { o2 ->
                o2.breathingId = "-1"
                database.o2Dao.update(o2)
            }
            val co2s = database.co2Dao.findByBreatheAssistId(it)
            co2s.map { co2 ->
                co2.breathingId = "-1"
                database.co2Dao.update(co2)
            }
            val customs = database.customDao.findByBreatheAssistId(it)
            customs.map { custom ->
                custom.breathingId = "-1"
                database.customDao.update(custom)
            }
        }
    }

    /**
     * Message and reminder methods pass straight through to their DAOs, the suspend ones inside
     * the IO context.
     */
    suspend fun addMessage(message: Message) = withContext(Dispatchers.IO) {
        database.messageDao.addMessage(message)
    }

    suspend fun insertMessages(messages: List<Message>) = withContext(Dispatchers.IO) {
        database.messageDao.insertAll(messages)
    }

    suspend fun updateMessage(message: Message) = withContext(Dispatchers.IO) {
        database.messageDao.updateMessage(message)
    }

    suspend fun deleteAllMessagesById(ids: List<String>) = withContext(Dispatchers.IO) {
        database.messageDao.deleteMessages(ids)
    }

    /**
     * Plain call on the caller's thread; getAllMessagesList below fetches inside the IO context
     * instead.
     */
    fun getAllMessages() = database.messageDao.getAllMessages()

    suspend fun getAllMessagesList() = withContext(Dispatchers.IO) {
        database.messageDao.getAllMessagesList()
    }

    suspend fun addReminder(reminder: Reminder) = withContext(Dispatchers.IO) {
        database.reminderDao.addReminder(reminder)
    }

    suspend fun updateReminder(reminder: Reminder) = withContext(Dispatchers.IO) {
        database.reminderDao.updateReminder(reminder)
    }

    suspend fun deleteReminderById(id: String) = withContext(Dispatchers.IO) {
        database.reminderDao.deleteReminder(id)
    }

    /**
     * Plain call on the caller's thread, unlike getAllEnabledReminder and getReminderById, which
     * switch to IO.
     */
    fun getAllReminders() = database.reminderDao.getAllReminder()

    suspend fun getAllEnabledReminder() = withContext(Dispatchers.IO) {
        database.reminderDao.getAllEnabledReminder()
    }

    suspend fun getReminderById(id: String) = withContext(Dispatchers.IO) {
        database.reminderDao.getReminderById(id)
    }
}
