package unnamed

/**
 * One topic cell of a knowledge section. KnowledgeAdapter reads it as KnowledgeChildBean.
 */
class KnowledgeItem(val item: KnowledgeTopic)
