package unnamed

/** 首页：会员信息（fetchVipInfo） */
class MainRepository : BaseRepository()
