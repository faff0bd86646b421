package unnamed

/**
 * Applies a transform to the current value under the lock and writes the result
 * when it differs from the current value.
 */
class DataStoreUpdater(val _ds: DataMutex, val _s: BoolBox, val _d: ValueBox, val _fm: DataWriter) {
    
    /**
     * Fails once initialization is complete.
     */
    suspend fun updateData(TransformData: ExportWorker): Any? {
        
        // Locked before the try so unlock runs only once the lock is held.
        _ds.lock()
        try {
            if (_s.value) throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")

            val prevData = _d.value
            val finalData = TransformData.invoke(prevData)

            // Compared with equals, so a transform returning an equal value causes no write.
            if(finalData != _d.value) {
                
                _fm.write(finalData, false)

                // Updated only after the write returns, so a failed write keeps the previous
                // value.
                _d.value = finalData
            }

            return _d.value
        } finally {
            _ds.unlock(null)
        }
    }
}
