package annotations

/** Marks a transaction list's query type (ReQueryTransList.T_*). */
@Retention(AnnotationRetention.SOURCE)
annotation class TransType
