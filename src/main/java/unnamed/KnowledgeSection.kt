package unnamed

/**
 * One titled group of knowledge topics. KnowledgeAdapter reads it as KnowledgeGroupBean.
 */
class KnowledgeSection(val title: String, val children: List<KnowledgeItem>)
