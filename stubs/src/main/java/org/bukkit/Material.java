package org.bukkit;

/**
 * Stand-in for Bukkit's materials: only those the README and tests use, with their old numeric ids.
 */
public enum Material {
	/**
	 * Only six materials here, so any other id or name gives null where Bukkit would know it.
	 */
	AIR(0), WOOL(35), SIGN_POST(63), WALL_SIGN(68), DIAMOND(264), DIAMOND_SWORD(276);
	private final int Id;
	Material(int Id){
		this.Id = Id;
	}
	public int getId(){
		return Id;
	}
	public static Material getMaterial(int Id){
		for(Material Item : values()){
			if(Item.Id == Id){
				return Item;
			}
		}
		return null;
	}
	public static Material getMaterial(String Name){
		for(Material Item : values()){
			if(Item.name().equals(Name)){
				return Item;
			}
		}
		return null;
	}
}
