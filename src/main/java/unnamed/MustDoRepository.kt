package unnamed

/** 必做题：套餐（getVipList）、题目 id（getIds）、下单（createAliOrder、createWechatOrder） */
class MustDoRepository : BaseRepository()
