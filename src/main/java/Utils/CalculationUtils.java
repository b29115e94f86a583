package Utils;

import java.util.concurrent.ThreadLocalRandom;

public class CalculationUtils
{
	public int getRandomIntBetweenRange(int min, int max)
	{
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	// A delay in ms around target, spread by deviation: normal, or skewed to longer delays when weighted; always within [min, max]
	public long randomDelay(boolean weighted, int min, int max, int deviation, int target)
	{
		ThreadLocalRandom random = ThreadLocalRandom.current();
		double spread = weighted ? -Math.log(1 - random.nextDouble()) : random.nextGaussian();
		return Math.max(min, Math.min(max, Math.round(target + deviation * spread)));
	}
}
