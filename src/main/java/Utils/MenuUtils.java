package Utils;

public class MenuUtils
{
}
